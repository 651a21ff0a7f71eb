/*
 * Contract for inspecting and filling a web server's request thread pool.
 */
package com.lc.ibps.cloud.bootstrap.pool;

public interface IWebThreadPoolRunner {

	void printWebServerInfo();

	void initFullOfWebThreadPool();
}
