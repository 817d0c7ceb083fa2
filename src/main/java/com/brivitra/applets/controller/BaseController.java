/*
 * Base for controllers that keep the session user's id as a String under one session attribute
 * key, written by setUser and read by getUser.
 */
package com.brivitra.applets.controller;

import javax.servlet.http.HttpSession;

public abstract class BaseController {

    public static final String SESSION_USER ="session.user";

    protected void setUser(HttpSession httpSession, String userId){
        httpSession.setAttribute(SESSION_USER,userId);
    }

    protected String getUser(HttpSession httpSession){
        return (String) httpSession.getAttribute(SESSION_USER);
    }
}
