/*
 * Holds three template identifier strings, with Lombok-generated accessors.
 */
package com.brivitra.applets.dal.model;

import lombok.Data;

@Data
public class ScenicUserTemplateId {

    private String successUserTemplate;

    private String returnUserTemplate;

    private String processUserTemplate;
}
