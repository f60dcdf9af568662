/*
 * Holds an id and a token as public fields, no behavior.
 */
package com.caldeto.api.model;

public class CreateAccountResponse {
    public String id;
    public String token;
}
