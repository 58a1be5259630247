package com.drasano.expo;

import java.io.IOException;
import java.net.Socket;

/** Runs stubs/api_server.py, the web API stub, on port 80 for this test JVM. */
final class StubServer {
	private static Process process;

	static synchronized void start() throws Exception {
		if (answers()) {
			return;
		}
		process = new ProcessBuilder("python3", "stubs/api_server.py").redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
		for (int i = 0; i < 100 && !answers(); i++) {
			Thread.sleep(50);
		}
	}

	/** Stops the stub that start began, so that the API gives nothing back. */
	static synchronized void stop() throws Exception {
		process.destroy();
		process.waitFor();
	}

	private static boolean answers() {
		try (Socket socket = new Socket("127.0.0.1", 80)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
