/*
 * Runs a fixed startup sequence once Spring Boot has started the application: log the runner's
 * class name, then the web-server hook, then the extra hook, which subclasses supply.
 */
package com.lc.ibps.cloud.bootstrap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.CommandLineRunner;

public abstract class AbstractCommandLineRunner implements CommandLineRunner {

	private static final Logger logger = LoggerFactory.getLogger(AbstractCommandLineRunner.class);

	@Override
	public void run(final String... args) throws Exception {
		printLog();
		initWebServer();
		ext();
	}

	/**
	 * 打印启动日志
	 */
	protected void printLog() {
		logger.info(">>>>> {} started <<<<<", getClass().getName());
	}

	protected abstract void initWebServer();

	protected abstract void ext();
}
