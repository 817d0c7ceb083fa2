package com.brivitra.dddbase.application;

/**
 * Stand-in of the maker's DDD base library: marks an application service.
 */
public interface Application {
}
