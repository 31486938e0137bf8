/*
 * Holds an auto-auth reply: a numeric status, a message and a code.
 */
package com.telvalor.dto;

public class AutoAuthDto {
    public int status;
    public String message;
    public String code;
}
