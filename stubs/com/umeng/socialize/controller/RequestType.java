/*
 * Stand-in for Umeng social share (no registry serves the Umeng SDK).
 */
package com.umeng.socialize.controller;

public enum RequestType {
    SOCIAL
}
