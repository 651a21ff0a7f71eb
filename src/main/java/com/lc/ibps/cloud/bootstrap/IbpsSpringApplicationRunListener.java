/*
 * Logs how long each Spring Boot startup phase took by measuring the gap between successive
 * listener callbacks. The last timestamp and a call counter are static, so every instance shares
 * them. The first seven calls to print are not timed. From the eighth call on, each call measures
 * against the previous timestamp and then resets it. Only the started phase logs at info level;
 * all other phases log at debug.
 */
package com.lc.ibps.cloud.bootstrap;

import com.lc.ibps.base.core.util.time.DurationUtil;

import java.time.LocalDateTime;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringApplicationRunListener;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.ConfigurableEnvironment;

public class IbpsSpringApplicationRunListener implements SpringApplicationRunListener {

	private static final Logger logger = LoggerFactory.getLogger(IbpsSpringApplicationRunListener.class);

	/**
	 * When this is null, now() seeds it with the current time, so the first measured cost is close
	 * to zero.
	 */
	public static LocalDateTime localDateTime;

	/**
	 * Starts at 1 and is raised on every print call, so calls one to seven fail the greater-than-7
	 * test and the eighth call is the first one timed.
	 */
	private static int counter = 1;

	public IbpsSpringApplicationRunListener(final SpringApplication application, final String[] args) {
	}

	private String now() {
		localDateTime = Optional.ofNullable(localDateTime).orElse(LocalDateTime.now());
		final LocalDateTime now = LocalDateTime.now();
		// The duration runs from the stored timestamp to this moment; moving the field to now lets
		// the next call measure only its own phase.
		final String duration = DurationUtil.createStr(localDateTime, now);
		localDateTime = now;
		return duration;
	}

	@Override
	public void starting() {
		print(-1, "starting");
	}

	@Override
	public void environmentPrepared(final ConfigurableEnvironment environment) {
		print(-1, "environment prepared");
	}

	@Override
	public void contextPrepared(final ConfigurableApplicationContext context) {
		print(-1, "context prepared");
	}

	@Override
	public void contextLoaded(final ConfigurableApplicationContext context) {
		print(-1, "context loaded");
	}

	@Override
	public void started(final ConfigurableApplicationContext context) {
		print(0, "started");
	}

	@Override
	public void running(final ConfigurableApplicationContext context) {
		print(-1, "running");
	}

	@Override
	public void failed(final ConfigurableApplicationContext context, final Throwable exception) {
		print(-1, "failed");
	}

	private void print(final int level, final String action) {
		if (counter > 7) {
			// now() runs on every call past the seventh, whatever the level, so each cost covers
			// the time since the previous phase.
			final String cost = now();
			// Only started passes level 0.
			if (0 == level) {
				if (logger.isInfoEnabled()) {
					logger.info(">>>>> cost={} of {} <<<<<", cost, action);
				}
			} else {
				if (logger.isDebugEnabled()) {
					logger.debug(">>>>> cost={} of {} <<<<<", cost, action);
				}
			}
		}
		counter++;
	}
}
