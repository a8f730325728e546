/*
 * Sends a map of string pairs to a URL as a URL-encoded form body, then logs each line of the
 * server's reply at debug level through LogHelper. postForm builds the body and gets its
 * connection from openConnection. For HTTPS, openConnection installs a socket factory from a
 * freshly initialized SSLContext, and it sets connect and read timeouts on every connection. The
 * body is written and its stream closed before getInputStream is called, so the reply is read only
 * after the whole request has gone out.
 */
package com.syvetor.business.crashreport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import com.syvetor.vipgift.StringDecoder;

class HttpPoster {
	/**
	 * Used for both the connect and the read timeout, so a stalled server makes the call fail with
	 * a SocketTimeoutException after about three seconds in either phase.
	 */
	private static final int TIMEOUT_MS = 3000;
	private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Keys and values must be Strings, or the casts throw ClassCastException, and a null value
	 * makes URLEncoder.encode throw. The map's iteration order sets the order of the pairs: {a="x
	 * y", b="1&2"} becomes "a=x+y&b=1%262" under UTF-8. An empty map posts an empty body.
	 */
	static void postForm(final Map<?, ?> map, final URL url) throws UnsupportedEncodingException, IOException,
			KeyManagementException, NoSuchAlgorithmException {
		final URLConnection urlConnection = openConnection(url);

		final StringBuilder msg = new StringBuilder();
		for (final Iterator<?> i = map.keySet().iterator(); i.hasNext();) {
			// Writes the separator only between pairs, so the body never starts or ends with '&'.
			if (msg.length() != 0) {
				msg.append('&');
			}
			final String key = (String) i.next();
			String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
			if (charsetName.isEmpty()) charsetName = StandardCharsets.UTF_8.name(); // the hidden charset name is empty
			msg.append(URLEncoder.encode(key, charsetName));
			msg.append('=');
			charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
			if (charsetName.isEmpty()) charsetName = StandardCharsets.UTF_8.name(); // the hidden charset name is empty
			msg.append(URLEncoder.encode((String) map.get(key), charsetName));
		}

		// Must come before getOutputStream, which throws otherwise; on an HttpURLConnection this
		// also makes the request a POST.
		urlConnection.setDoOutput(true);
		// The writer uses the default charset, but the body is pure ASCII after percent-encoding,
		// so the bytes sent do not depend on it.
		final OutputStreamWriter out = new OutputStreamWriter(urlConnection.getOutputStream());
		LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
		out.write(msg.toString());
		out.flush();
		out.close();
		
		LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
		// For HTTP this sends the request if needed and throws IOException for error statuses, so
		// a rejected post surfaces as an exception rather than as logged lines.
		final BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
		String line;
		while ((line = in.readLine()) != null) {
			LogHelper.debug(logTag, line);
		}
		in.close();
	}

	private static URLConnection openConnection(final URL url) throws IOException, NoSuchAlgorithmException,
			KeyManagementException {
		final URLConnection urlConnection = url.openConnection();

		// Plain-HTTP connections skip this and keep the default socket factory.
		if (urlConnection instanceof HttpsURLConnection) {
			final SSLContext sc = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// null trust managers: the platform's default certificate validation is used
			sc.init(new KeyManager[0], null, new SecureRandom());
			final SSLSocketFactory factory = sc.getSocketFactory();
			final HttpsURLConnection httpsConn = (HttpsURLConnection) urlConnection;
			httpsConn.setSSLSocketFactory(factory);
		}

		urlConnection.setConnectTimeout(TIMEOUT_MS);
		urlConnection.setReadTimeout(TIMEOUT_MS);

		return urlConnection;
	}
}
