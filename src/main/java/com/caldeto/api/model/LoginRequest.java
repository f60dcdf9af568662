/*
 * Holds login, password and token strings as public fields.
 */
package com.caldeto.api.model;

public class LoginRequest {
    public String login;
    public String password;
    public String token;
}
