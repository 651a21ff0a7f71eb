/*
 * Reads and resizes the request thread pool of Spring Boot's embedded Tomcat, looked up from the
 * context on every call, so these methods work only once the web server exists. The casts fail
 * unless the server is Tomcat and its executor is Tomcat's ThreadPoolExecutor.
 */
package com.lc.ibps.cloud.bootstrap.pool;

import org.apache.tomcat.util.threads.ThreadPoolExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.web.embedded.tomcat.TomcatWebServer;
import org.springframework.boot.web.servlet.context.ServletWebServerApplicationContext;

public class TomcatWebThreadPoolRunner implements IWebThreadPoolRunner {

	private static final Logger logger = LoggerFactory.getLogger(TomcatWebThreadPoolRunner.class);

	private final ServletWebServerApplicationContext context;

	public TomcatWebThreadPoolRunner(final ServletWebServerApplicationContext context) {
		this.context = context;
	}

	private ThreadPoolExecutor executor() {
		final TomcatWebServer webServer = (TomcatWebServer) context.getWebServer();
		return (ThreadPoolExecutor) webServer.getTomcat().getConnector().getProtocolHandler().getExecutor();
	}

	@Override
	public void printWebServerInfo() {
		final ThreadPoolExecutor executor = executor();
		logger.info(">>>>> web server port={}, pool size={}, core={}, max={} <<<<<", context.getWebServer().getPort(),
				executor.getPoolSize(), executor.getCorePoolSize(), executor.getMaximumPoolSize());
	}

	/**
	 * 将核心线程数提升至最大线程数并全部启动
	 */
	@Override
	public void initFullOfWebThreadPool() {
		final ThreadPoolExecutor executor = executor();
		// The core size must reach the maximum first, since prestartAllCoreThreads only starts
		// threads up to the core size; for example, a maximum of 200 with 10 threads running
		// starts 190 and logs 190.
		executor.setCorePoolSize(executor.getMaximumPoolSize());
		logger.info(">>>>> started {} web threads <<<<<", executor.prestartAllCoreThreads());
	}
}
