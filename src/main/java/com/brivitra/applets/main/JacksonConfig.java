/*
 * Builds the application ObjectMapper from Spring Boot's builder, so the builder's configured
 * settings still apply to the resulting bean.
 */
package com.brivitra.applets.main;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;

/**
 * JSON 配置：ControllerExceptionHandler 按名称取用 objectMapper（Boot 的 jacksonObjectMapper 随之让出）
 */
@Configuration
public class JacksonConfig {

    /**
     * The bean name objectMapper comes from the method name.
     */
    @Bean
    public ObjectMapper objectMapper(Jackson2ObjectMapperBuilder builder) {
        return builder.build();
    }
}
