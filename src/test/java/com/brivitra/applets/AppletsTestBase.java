/*
 * Base class for Spring Boot tests that boot StartApplication with MockMvc, while an
 * AlipayGatewayStub and an AmapDistanceStub serve on local ports. The stubs start once in a static
 * block, and their ports are fed into the context as alipay.gateway-url and amap.base-url. Before
 * each test, schema.sql is reloaded and the recorded Alipay calls are cleared, so every subclass
 * test begins from that schema and an empty call log.
 */
package com.brivitra.applets;

import com.brivitra.stubs.alipay.AlipayGatewayStub;
import com.brivitra.stubs.amap.AmapDistanceStub;
import com.cloudrelation.customer.product.start.StartApplication;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The Spring context as Start boots it, on MariaDB with a fresh schema per test, and the Alipay
 * and Amap stand-ins on free ports of this machine.
 */
@SpringBootTest(classes = StartApplication.class)
@AutoConfigureMockMvc
public abstract class AppletsTestBase {

    protected static final AlipayGatewayStub ALIPAY;

    protected static final AmapDistanceStub AMAP;

    static {
        try {
            // Port 0 lets each stub take a free port, and getPort later returns the chosen one.
            // Because they start in a static initializer, one pair runs per load of this class and
            // is shared by all subclasses.
            ALIPAY = new AlipayGatewayStub().start(0);
            AMAP = new AmapDistanceStub().start(0);
        } catch (IOException e) {
            // start throws the checked IOException, which a static initializer cannot let escape,
            // so it is wrapped.
            throw new UncheckedIOException(e);
        }
    }

    @DynamicPropertySource
    static void standIns(DynamicPropertyRegistry registry) {
        // The suppliers are read when the context is built, after the static block has already
        // fixed the ports.
        registry.add("alipay.gateway-url", () -> "http://127.0.0.1:" + ALIPAY.getPort() + "/gateway.do");
        registry.add("amap.base-url", () -> "http://127.0.0.1:" + AMAP.getPort());
    }

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @Autowired
    private DataSource dataSource;

    @BeforeEach
    void freshSchema() {
        load("schema.sql");
        ALIPAY.calls().clear();
    }

    /** Runs a SQL script of the classpath on the test database. */
    protected void load(String script) {
        // ResourceDatabasePopulator runs every statement of the script against the injected
        // DataSource and throws if any statement fails.
        new ResourceDatabasePopulator(new ClassPathResource(script)).execute(dataSource);
    }
}
