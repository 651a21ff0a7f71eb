/*
 * Minimal Spring Boot application for the tests, registering one command-line runner as a
 * component so that it runs at startup.
 */
package com.lc.ibps.cloud.bootstrap;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.stereotype.Component;

@SpringBootApplication
public class ExampleApplication {

	public static void main(final String[] args) {
		SpringApplication.run(ExampleApplication.class, args);
	}

	@Component
	public static class ExampleCommandLineRunner extends AbstractBasicCommandLineRunner {
	}
}
