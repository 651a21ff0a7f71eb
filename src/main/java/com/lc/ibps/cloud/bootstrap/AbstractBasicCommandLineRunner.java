/*
 * Base command-line runner that receives a web thread pool runner through its setter.
 * initWebServer prints web server information and then fills the web thread pool. printLog only
 * defers to the parent.
 */
package com.lc.ibps.cloud.bootstrap;

import com.lc.ibps.cloud.bootstrap.pool.IWebThreadPoolRunner;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class AbstractBasicCommandLineRunner extends AbstractCommandLineRunner {

	private IWebThreadPoolRunner webThreadPoolRunner;

	@Autowired
	public void setWebThreadPoolRunner(IWebThreadPoolRunner webThreadPoolRunner) {
		this.webThreadPoolRunner = webThreadPoolRunner;
	}

	@Override
	protected void printLog() {
		super.printLog();
	}

	/**
	 * Empty hook that a subclass may override.
	 */
	protected void ext() {

	}

	/**
	 * 初始化WebServer 日志打印
	 */
	protected void initWebServer() {
		webThreadPoolRunner.printWebServerInfo();
		webThreadPoolRunner.initFullOfWebThreadPool();
	}
}
