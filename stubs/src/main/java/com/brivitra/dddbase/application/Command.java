package com.brivitra.dddbase.application;

/**
 * Stand-in of the maker's DDD base library: marks a command handed to an application service.
 */
public interface Command {
}
