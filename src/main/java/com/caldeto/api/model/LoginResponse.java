/*
 * Holds an ok flag plus name, login, token and message strings.
 */
package com.caldeto.api.model;

public class LoginResponse {
    public boolean ok;
    public String firstName;
    public String lastName;
    public String login;
    public String token;
    public String message;
}
