package com.cloudrelation.customer.product.start;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.SpringApplication;

/**
 * Stand-in of the maker's start library: runs the callback, then boots Spring Boot (embedded Tomcat on
 * the tomcatPort property, see server.port in application.properties) with the option's profile.
 */
public class Start {

    public static final String APP_NAME = "applets";

    private final StartOption option;

    public Start(StartOption option) {
        this.option = option;
    }

    /**
     * @param callback 启动前回调
     * @param args     this stand-in does not use it (callers pass null)
     */
    public void run(StartCallback callback, Object args) {
        Map<String, String> properties = new HashMap<>();
        if (!callback.call(APP_NAME, properties)) {
            return;
        }
        SpringApplication application = new SpringApplication(StartApplication.class);
        application.setAdditionalProfiles(option.getSpringProfile().name());
        application.setDefaultProperties(new HashMap<>(properties));
        application.run();
    }
}
