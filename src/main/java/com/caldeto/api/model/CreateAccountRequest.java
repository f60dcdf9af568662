/*
 * Carries first name, last name, email and password for account creation.
 */
package com.caldeto.api.model;

public class CreateAccountRequest {
    public String firstName;
    public String lastName;
    public String email;
    public String password;
}
