/*
 * Starts the service from system properties: startType defaults to LOCAL and
 * spring.profiles.active defaults to prod. Both are turned into enums with valueOf, so an unknown
 * name stops startup with IllegalArgumentException. The run callback copies applets.http.port into
 * tomcatPort.
 */
package com.brivitra.applets.main;

import com.cloudrelation.customer.product.start.SpringProfile;
import com.cloudrelation.customer.product.start.Start;
import com.cloudrelation.customer.product.start.StartOption;
import com.cloudrelation.customer.product.start.StartProtocol;
import com.cloudrelation.customer.product.start.StartType;

import java.io.IOException;

/**
 * 服务启动类
 */
public class AppletsApp{
    
    public static void main(String[] args) throws IOException {
        String configStartType = System.getProperty("startType", StartType.LOCAL.name());
        StartType startType = StartType.valueOf(configStartType);
        String configSpringProfile = System.getProperty("spring.profiles.active", "prod");
        SpringProfile springProfile = SpringProfile.valueOf(configSpringProfile);
        StartOption option = new StartOption(springProfile ,startType, StartProtocol.HTTP);
        Start start = new Start(option);
        start.run((appName, map) -> {
            // System.setProperty throws NullPointerException for a null value, so
            // applets.http.port must be set before startup.
            System.setProperty("tomcatPort", System.getProperty("applets.http.port"));
            return true;
        }, null);
    }

}
