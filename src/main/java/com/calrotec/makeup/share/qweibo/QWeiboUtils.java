/*
 * Parses and decodes URL query strings for the QWeibo HTTP helpers: parseQueryParams splits a
 * query into QParameter name/value pairs and urlDecode turns percent escapes back into UTF-8 text.
 */
package com.calrotec.makeup.share.qweibo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class QWeiboUtils {

	public static List parseQueryParams(String queryParams) {
		if (queryParams.startsWith("?"))
			queryParams = queryParams.substring(1);
		List params = new ArrayList();
		if (queryParams == null || queryParams.equals(""))
			return params;
		String pairs[] = queryParams.split("&");
		for (String param : pairs) {
			if (param == null || param.equals("") || param.indexOf('=') < 0)
				continue;
			// Pairs without a value are dropped, since "c=" splits to ["c"]; "a=b=c" keeps only a
			// and b.
			String keyValues[] = param.split("=");
			if (keyValues.length > 1)
				params.add(new QParameter(keyValues[0], keyValues[1]));
		}

		return params;
	}

	public static String urlDecode(String src) {
		int len = 0;
		// First pass counts output bytes, one per plain character and one per three-character %XX
		// escape, so "a%20b" gives 3.
		for (int index = 0; index < src.length(); index++) {
			if (src.charAt(index) == '%') {
				index += 2;
			}

			len++;
		}
		byte bytes[] = new byte[len];
		int index = 0;
		for (int i = 0; i < src.length(); i++) {
			if (src.charAt(i) != '%') {
				// A plain character keeps only its low 8 bits.
				bytes[index++] = (byte) src.charAt(i);
				continue;
			}
			// A % needs two characters after it, or charAt throws; "%20" becomes byte 32.
			String hex = new StringBuilder().append(src.charAt(i + 1)).append(src.charAt(i + 2)).toString();
			bytes[index] = (byte) Integer.valueOf(hex, 16).intValue();
			i += 2;
			index++;
		}

		String ret = "";
		try {
			ret = new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return ret;
	}
}
