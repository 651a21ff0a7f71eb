/*
 * Boots the example application on a random port while capturing console output, and checks two
 * startup effects: a timing line is logged, and the web thread pool is filled.
 */
package com.lc.ibps.cloud.bootstrap;

import static org.assertj.core.api.Assertions.assertThat;

import org.apache.tomcat.util.threads.ThreadPoolExecutor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.web.embedded.tomcat.TomcatWebServer;
import org.springframework.boot.web.servlet.context.ServletWebServerApplicationContext;

@ExtendWith(OutputCaptureExtension.class)
@SpringBootTest(classes = ExampleApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ExampleApplicationTests {

	@Autowired
	private ServletWebServerApplicationContext context;

	@Test
	void logsStartedCostOnceAndAboveZero(final CapturedOutput output) {
		// Splitting on the marker with limit -1 keeps trailing empty parts, so exactly two parts
		// means the marker appears exactly once.
		assertThat(output.getOut().split("of started", -1)).hasSize(2);
		assertThat(output.getOut()).containsPattern("cost=[1-9]\\d*ms of started");
	}

	@Test
	void fillsWebThreadPool() {
		final TomcatWebServer webServer = (TomcatWebServer) context.getWebServer();
		final ThreadPoolExecutor executor = (ThreadPoolExecutor) webServer.getTomcat().getConnector()
				.getProtocolHandler().getExecutor();
		// This holds only if startup raised the core size to the maximum and prestarted every core
		// thread.
		assertThat(executor.getPoolSize()).isEqualTo(executor.getMaximumPoolSize());
	}
}
