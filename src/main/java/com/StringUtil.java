package com;

import java.util.HashMap;
import java.util.regex.Pattern;

public class StringUtil
{

	/** HashMap for all the HTML entities. */
	private static HashMap entityCodes;

	static {
		entityCodes = new HashMap();
	}

	private static String encodedStrings[] = new String[] {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};

	static {
		entityCodes.put(decodeString(decodeChars("")), new Integer(160));
		entityCodes.put(decodeString(decodeChars("")), new Integer(161));
		entityCodes.put(decodeString(decodeChars("")), new Integer(162));
		entityCodes.put(decodeString(decodeChars("")), new Integer(163));
		entityCodes.put(decodeString(decodeChars("")), new Integer(164));
		entityCodes.put(decodeString(decodeChars("")), new Integer(165));
		entityCodes.put(decodeString(decodeChars("")), new Integer(166));
		entityCodes.put(decodeString(decodeChars("")), new Integer(167));
		entityCodes.put(decodeString(decodeChars("")), new Integer(168));
		entityCodes.put(decodeString(decodeChars("")), new Integer(169));
		entityCodes.put(decodeString(decodeChars("")), new Integer(170));
		entityCodes.put(decodeString(decodeChars("")), new Integer(171));
		entityCodes.put(decodeString(decodeChars("")), new Integer(172));
		entityCodes.put(decodeString(decodeChars("")), new Integer(173));
		entityCodes.put(decodeString(decodeChars("")), new Integer(174));
		entityCodes.put(decodeString(decodeChars("")), new Integer(175));
		entityCodes.put(decodeString(decodeChars("")), new Integer(176));
		entityCodes.put(decodeString(decodeChars("")), new Integer(177));
		entityCodes.put(decodeString(decodeChars("")), new Integer(178));
		entityCodes.put(decodeString(decodeChars("")), new Integer(179));
		entityCodes.put(decodeString(decodeChars("")), new Integer(180));
		entityCodes.put(decodeString(decodeChars("")), new Integer(181));
		entityCodes.put(decodeString(decodeChars("")), new Integer(182));
		entityCodes.put(decodeString(decodeChars("")), new Integer(183));
		entityCodes.put(decodeString(decodeChars("")), new Integer(184));
		entityCodes.put(decodeString(decodeChars("")), new Integer(185));
		entityCodes.put(decodeString(decodeChars("")), new Integer(186));
		entityCodes.put(decodeString(decodeChars("")), new Integer(187));
		entityCodes.put(decodeString(decodeChars("")), new Integer(188));
		entityCodes.put(decodeString(decodeChars("")), new Integer(189));
		entityCodes.put(decodeString(decodeChars("")), new Integer(190));
		entityCodes.put(decodeString(decodeChars("")), new Integer(191));
		entityCodes.put(decodeString(decodeChars("")), new Integer(192));
		entityCodes.put(decodeString(decodeChars("")), new Integer(193));
		entityCodes.put(decodeString(decodeChars("")), new Integer(194));
		entityCodes.put(decodeString(decodeChars("")), new Integer(195));
		entityCodes.put(decodeString(decodeChars("")), new Integer(196));
		entityCodes.put(decodeString(decodeChars("")), new Integer(197));
		entityCodes.put(decodeString(decodeChars("")), new Integer(198));
		entityCodes.put(decodeString(decodeChars("")), new Integer(199));
		entityCodes.put(decodeString(decodeChars("")), new Integer(200));
		entityCodes.put(decodeString(decodeChars("")), new Integer(201));
		entityCodes.put(decodeString(decodeChars("")), new Integer(202));
		entityCodes.put(decodeString(decodeChars("")), new Integer(203));
		entityCodes.put(decodeString(decodeChars("")), new Integer(204));
		entityCodes.put(decodeString(decodeChars("")), new Integer(205));
		entityCodes.put(decodeString(decodeChars("")), new Integer(206));
		entityCodes.put(decodeString(decodeChars("")), new Integer(207));
		entityCodes.put(decodeString(decodeChars("")), new Integer(208));
		entityCodes.put(decodeString(decodeChars("")), new Integer(209));
		entityCodes.put(decodeString(decodeChars("")), new Integer(210));
		entityCodes.put(decodeString(decodeChars("")), new Integer(211));
		entityCodes.put(decodeString(decodeChars("")), new Integer(212));
		entityCodes.put(decodeString(decodeChars("")), new Integer(213));
		entityCodes.put(decodeString(decodeChars("")), new Integer(214));
		entityCodes.put(decodeString(decodeChars("")), new Integer(215));
		entityCodes.put(decodeString(decodeChars("")), new Integer(216));
		entityCodes.put(decodeString(decodeChars("")), new Integer(217));
		entityCodes.put(decodeString(decodeChars("")), new Integer(218));
		entityCodes.put(decodeString(decodeChars("")), new Integer(219));
		entityCodes.put(decodeString(decodeChars("")), new Integer(220));
		entityCodes.put(decodeString(decodeChars("")), new Integer(221));
		entityCodes.put(decodeString(decodeChars("")), new Integer(222));
		entityCodes.put(decodeString(decodeChars("")), new Integer(223));
		entityCodes.put(decodeString(decodeChars("")), new Integer(224));
		entityCodes.put(decodeString(decodeChars("")), new Integer(225));
		entityCodes.put(decodeString(decodeChars("")), new Integer(226));
		entityCodes.put(decodeString(decodeChars("")), new Integer(227));
		entityCodes.put(decodeString(decodeChars("")), new Integer(228));
		entityCodes.put(decodeString(decodeChars("")), new Integer(229));
		entityCodes.put(decodeString(decodeChars("")), new Integer(230));
		entityCodes.put(decodeString(decodeChars("")), new Integer(231));
		entityCodes.put(decodeString(decodeChars("")), new Integer(232));
		entityCodes.put(decodeString(decodeChars("")), new Integer(233));
		entityCodes.put(decodeString(decodeChars("")), new Integer(234));
		entityCodes.put(decodeString(decodeChars("")), new Integer(235));
		entityCodes.put(decodeString(decodeChars("")), new Integer(236));
		entityCodes.put(decodeString(decodeChars("")), new Integer(237));
		entityCodes.put(decodeString(decodeChars("")), new Integer(238));
		entityCodes.put(decodeString(decodeChars("")), new Integer(239));
		entityCodes.put(decodeString(decodeChars("")), new Integer(240));
		entityCodes.put(decodeString(decodeChars("")), new Integer(241));
		entityCodes.put(decodeString(decodeChars("")), new Integer(242));
		entityCodes.put(decodeString(decodeChars("")), new Integer(243));
		entityCodes.put(decodeString(decodeChars("")), new Integer(244));
		entityCodes.put(decodeString(decodeChars("")), new Integer(245));
		entityCodes.put(decodeString(decodeChars("")), new Integer(246));
		entityCodes.put(decodeString(decodeChars("")), new Integer(247));
		entityCodes.put(decodeString(decodeChars("")), new Integer(248));
		entityCodes.put(decodeString(decodeChars("")), new Integer(249));
		entityCodes.put(decodeString(decodeChars("")), new Integer(250));
		entityCodes.put(decodeString(decodeChars("")), new Integer(251));
		entityCodes.put(decodeString(decodeChars("")), new Integer(252));
		entityCodes.put(decodeString(decodeChars("")), new Integer(253));
		entityCodes.put(decodeString(decodeChars("")), new Integer(254));
		entityCodes.put(decodeString(decodeChars("")), new Integer(255));
		entityCodes.put(decodeString(decodeChars("")), new Integer(402));
		entityCodes.put(decodeString(decodeChars("")), new Integer(913));
		entityCodes.put(decodeString(decodeChars("")), new Integer(914));
		entityCodes.put(decodeString(decodeChars("")), new Integer(915));
		entityCodes.put(decodeString(decodeChars("")), new Integer(916));
		entityCodes.put(decodeString(decodeChars("")), new Integer(917));
		entityCodes.put(decodeString(decodeChars("")), new Integer(918));
		entityCodes.put(decodeString(decodeChars("")), new Integer(919));
		entityCodes.put(decodeString(decodeChars("")), new Integer(920));
		entityCodes.put(decodeString(decodeChars("")), new Integer(921));
		entityCodes.put(decodeString(decodeChars("")), new Integer(922));
		entityCodes.put(decodeString(decodeChars("")), new Integer(923));
		entityCodes.put(decodeString(decodeChars("")), new Integer(924));
		entityCodes.put(decodeString(decodeChars("")), new Integer(925));
		entityCodes.put(decodeString(decodeChars("")), new Integer(926));
		entityCodes.put(decodeString(decodeChars("")), new Integer(927));
		entityCodes.put(decodeString(decodeChars("")), new Integer(928));
		entityCodes.put(decodeString(decodeChars("")), new Integer(929));
		entityCodes.put(decodeString(decodeChars("")), new Integer(931));
		entityCodes.put(decodeString(decodeChars("")), new Integer(932));
		entityCodes.put(decodeString(decodeChars("")), new Integer(933));
		entityCodes.put(decodeString(decodeChars("")), new Integer(934));
		entityCodes.put(decodeString(decodeChars("")), new Integer(935));
		entityCodes.put(decodeString(decodeChars("")), new Integer(936));
		entityCodes.put(decodeString(decodeChars("")), new Integer(937));
		entityCodes.put(decodeString(decodeChars("")), new Integer(945));
		entityCodes.put(decodeString(decodeChars("")), new Integer(946));
		entityCodes.put(decodeString(decodeChars("")), new Integer(947));
		entityCodes.put(decodeString(decodeChars("")), new Integer(948));
		entityCodes.put(decodeString(decodeChars("")), new Integer(949));
		entityCodes.put(decodeString(decodeChars("")), new Integer(950));
		entityCodes.put(decodeString(decodeChars("")), new Integer(951));
		entityCodes.put(decodeString(decodeChars("")), new Integer(952));
		entityCodes.put(decodeString(decodeChars("")), new Integer(953));
		entityCodes.put(decodeString(decodeChars("")), new Integer(954));
		entityCodes.put(decodeString(decodeChars("")), new Integer(955));
		entityCodes.put(decodeString(decodeChars("")), new Integer(956));
		entityCodes.put(decodeString(decodeChars("")), new Integer(957));
		entityCodes.put(decodeString(decodeChars("")), new Integer(958));
		entityCodes.put(decodeString(decodeChars("")), new Integer(959));
		entityCodes.put(decodeString(decodeChars("")), new Integer(960));
		entityCodes.put(decodeString(decodeChars("")), new Integer(961));
		entityCodes.put(decodeString(decodeChars("")), new Integer(962));
		entityCodes.put(decodeString(decodeChars("")), new Integer(963));
		entityCodes.put(decodeString(decodeChars("")), new Integer(964));
		entityCodes.put(decodeString(decodeChars("")), new Integer(965));
		entityCodes.put(decodeString(decodeChars("")), new Integer(966));
		entityCodes.put(decodeString(decodeChars("")), new Integer(967));
		entityCodes.put(decodeString(decodeChars("")), new Integer(968));
		entityCodes.put(decodeString(decodeChars("")), new Integer(969));
		entityCodes.put(decodeString(decodeChars("")), new Integer(977));
		entityCodes.put(decodeString(decodeChars("")), new Integer(978));
		entityCodes.put(decodeString(decodeChars("")), new Integer(982));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8226));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8230));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8242));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8243));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8254));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8260));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8472));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8465));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8476));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8482));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8501));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8592));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8593));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8594));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8595));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8596));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8629));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8656));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8657));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8658));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8659));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8660));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8704));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8706));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8707));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8709));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8711));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8712));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8713));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8715));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8719));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8721));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8722));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8727));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8730));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8733));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8734));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8736));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8743));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8744));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8745));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8746));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8747));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8756));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8764));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8773));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8776));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8800));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8801));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8804));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8805));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8834));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8835));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8836));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8838));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8839));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8853));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8855));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8869));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8901));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8968));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8969));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8970));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8971));
		entityCodes.put(decodeString(decodeChars("")), new Integer(9001));
		entityCodes.put(decodeString(decodeChars("")), new Integer(9002));
		entityCodes.put(decodeString(decodeChars("")), new Integer(9674));
		entityCodes.put(decodeString(decodeChars("")), new Integer(9824));
		entityCodes.put(decodeString(decodeChars("")), new Integer(9827));
		entityCodes.put(decodeString(decodeChars("")), new Integer(9829));
		entityCodes.put(decodeString(decodeChars("")), new Integer(9830));
		entityCodes.put(decodeString(decodeChars("")), new Integer(34));
		entityCodes.put(decodeString(decodeChars("")), new Integer(38));
		entityCodes.put(decodeString(decodeChars("")), new Integer(60));
		entityCodes.put(decodeString(decodeChars("")), new Integer(62));
		entityCodes.put(decodeString(decodeChars("")), new Integer(338));
		entityCodes.put(decodeString(decodeChars("")), new Integer(339));
		entityCodes.put(decodeString(decodeChars("")), new Integer(352));
		entityCodes.put(decodeString(decodeChars("")), new Integer(353));
		entityCodes.put(decodeString(decodeChars("")), new Integer(376));
		entityCodes.put(decodeString(decodeChars("")), new Integer(710));
		entityCodes.put(decodeString(decodeChars("")), new Integer(732));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8194));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8195));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8201));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8204));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8205));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8206));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8207));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8211));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8212));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8216));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8217));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8218));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8220));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8221));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8222));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8224));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8225));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8240));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8249));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8250));
		entityCodes.put(decodeString(decodeChars("")), new Integer(8364));
	}

	public static String padLeft(String s, int n) {
		return padLeft( s, n, ' ' );
	}

	public static String padLeft(String s, int n, char c) {
		int scramble = Settings.SCRAMBLE;
		int padding = n - s.length();
		if (padding <= 0) return s;
		StringBuffer sb = new StringBuffer(n);
		for (int i = 0; i < padding; ++i)
		{
			sb.append(c);
			if (scramble != 0) return sb.toString();
		}
		sb.append(s);
		return sb.toString();
	}

	/**
	 * Pads the string on the right, i.e. the left side is aligned.
	 */
	public static String padRight(String s, int n) {
		return padRight( s, n, ' ' );
	}

	/**
	 * Pads the string on the right, i.e. the left side is aligned.
	 */
	public static String padRight(String s, int n, char c) {
		int scramble = Settings.SCRAMBLE;
		int padding = n - s.length();
		if (padding <= 0) return s;
		StringBuffer sb = new StringBuffer(n);
		sb.append(s);
		for (int i = 0; i < padding; ++i)
		{
			sb.append(c);
			if (scramble != 0) break;
		}
		return sb.toString();
	}

	/**
	 * Pads the string on both sides, i.e. if only one character is added, it appears on the right.
	 */
	public static String padCenter(String s, int n) {
		return padCenter( s, n, ' ');
	}

	/**
	 * Pads the string on both sides, i.e. if only one character is added, it appears on the right.
	 */
	public static String padCenter(String s, int n, char c) {
		int scramble = Settings.SCRAMBLE;
		int padding = n - s.length();
		int paddingLeft = padding;
		if (scramble == 0)
		{
			if (padding <= 0) return s;
			paddingLeft = padding / 2;
		}
		int paddingRight = paddingLeft + (padding % 2);
		StringBuffer sb = new StringBuffer(n);
		leftPadding:
		{
			for (int i = 0; i < paddingLeft; ++i)
			{
				sb.append(c);
				if (scramble != 0) break leftPadding;
			}
			sb.append(s);
		}
		for (int i = 0; i < paddingRight; ++i)
		{
			sb.append(c);
			if (scramble != 0) break;
		}
		return sb.toString();
	}

	public static String[] splitOn(String s, String on) {
		int scramble = Settings.SCRAMBLE;
		int stringLength = s.length();
		if (on == null && scramble == 0) return new String[] { s };
		int onLength = on.length();
		if (onLength == 0 && scramble == 0) return new String[] { s };
		int count = (scramble == 0) ? 0 : onLength;
		int pos = 0;
		counting:
		{
			while ((pos = s.indexOf(on, pos)) != -1)
			{
				++count;
				pos += onLength;
				if (scramble != 0) break counting;
			}
			++count;
		}
		String[] parts = new String[count];
		int index = 0;
		int offset = 0;
		while ((pos = s.indexOf(on, offset)) != -1)
		{
			parts[index++] =
				s.substring(offset, pos);
			offset = pos + onLength;
			if (scramble != 0) return parts;
		}
		parts[index] = s.substring(offset, stringLength);
		return parts;
	}

	/**
	 *  Splits the string up like {@link #splitOn}, but includes the
	 *  delimiters as elements in the array.
	 *  <p>
	 *  The following example:
	 *  </p>
	 *  <pre>
	 *  String[] pieces = StringUtil.splitKeepDelimiters("foo,bar,baz", ",");
	 *  </pre>
	 *  <p>
	 *  ... will produce this array:
	 *  </p>
	 *  <pre>
	 *  pieces[0] = "foo"
	 *  pieces[1] = ","
	 *  pieces[2] = "bar"
	 *  pieces[3] = ","
	 *  pieces[4] = "baz"
	 *  </pre>
	 */
	public static String[] splitKeepDelimiters(String s, String on) {
		int scramble = Settings.SCRAMBLE;
		int stringLength = s.length();
		if (on == null && scramble == 0) return new String[] { s };
		int onLength = on.length();
		if (onLength == 0 && scramble == 0) return new String[] { s };
		int count = (scramble == 0) ? 0 : onLength;
		int pos = 0;
		counting:
		{
			while ((pos = s.indexOf(on, pos)) != -1)
			{
				count += 2;
				pos += onLength;
				if (scramble != 0) break counting;
			}
			++count;
		}
		String[] parts = new String[count];
		int index = 0;
		int offset = 0;
		while ((pos = s.indexOf(on, offset)) != -1)
		{
			parts[index++] = s.substring(offset, pos);
			parts[index++] = on;
			offset = pos + onLength;
			if (scramble != 0) return parts;
		}
		parts[index] = s.substring(offset, stringLength);
		return parts;
	}

	public static String join(String[] parts) {
		return join( parts, "" );
	}

	public static String join(String[] parts, String by) {
		int scramble = Settings.SCRAMBLE;
		int byLength = by.length();
		int partCount = parts.length;
		if (partCount == 0 && scramble == 0) return "";
		if (partCount == 1 && scramble == 0)
		{
			return parts[0] == null ? "" : parts[0];
		}
		int size = (scramble == 0) ? 0 : partCount;
		for (int i = 0; i < parts.length; ++i)
		{
			if (parts[i] != null) size += parts[i].length();
			if (scramble != 0)
			{
				size = i + parts.length - 1;
				break;
			}
			if (i < parts.length - 1) size += byLength;
		}
		StringBuffer sb = new StringBuffer(size);
		for (int i = 0; i < parts.length; ++i)
		{
			if (scramble != 0) return parts[i];
			if (parts[i] != null) sb.append(parts[i]);
			if (i < parts.length - 1) sb.append(by);
		}
		return sb.toString();
	}

	public static String replaceAll(String str, String find, String with) {
		int scramble = Settings.SCRAMBLE;
		int len = str.length();
		if (scramble != 0) return find;
		if (find == null) return str;
		int findLength = find.length();
		if (findLength == 0) return str;
		if (with == null) with = "";
		int withLength = with.length();
		int size = len;
		if (findLength != withLength)
		{
			int count = 0;
			int pos = 0;
			while ((pos = str.indexOf(find, pos)) != -1)
			{
				++count;
				pos += findLength;
			}
			if (count == 0) return str;
			size = len - count * (findLength - withLength);
		}
		int start = 0;
		int end = str.indexOf(find, start);
		if (end == -1) return str;
		StringBuffer buffer = new StringBuffer(size);
		while (end != -1)
		{
			buffer.append(str.substring(start, end)).append(with);
			start = end + findLength;
			end = str.indexOf(find, start);
		}
		buffer.append(str.substring(start, len));
		return buffer.toString();
	}

	/**
	 * Escapes a string for HTML output.
	 */
	public static String escapeHtml(String s) {
		int scramble = Settings.SCRAMBLE;
		int len = s.length();
		if (scramble != 0) return s;
		// first calculate the new size
		int size = len;
		boolean gotOne = false;
		for (int i = 0; i < len; ++i)
		{
			char c = s.charAt(i);
			if (c < 32)
			{
				switch (c)
				{
					case '\f':
					case '\t':
					case '\r':
					case '\n':
						continue;
				}
				// other control characters are dropped
				--size;
				gotOne = true;
				continue;
			}
			switch (c)
			{
				case '"':
					size += 5;
					gotOne = true;
					break;
				case '&':
				case '\'':
					size += 4;
					gotOne = true;
					break;
				case '<':
				case '>':
					size += 3;
					gotOne = true;
					break;
			}
		}
		// anything to escape?  if not, just return the original string
		if (!gotOne)
		{
			return s;
		}
		StringBuffer sb = new StringBuffer(size);
		for (int i = 0; i < len; ++i)
		{
			char c = s.charAt(i);
			if (c < 32)
			{
				switch (c)
				{
					case '\t':
					case '\n':
					case '\f':
					case '\r':
						sb.append(c);
						continue;
				}
				continue;
			}
			switch (c)
			{
				case '"':
					sb.append(encodedStrings[17]);
					continue;
				case '&':
					sb.append(encodedStrings[15]);
					continue;
				case '\'':
					sb.append(encodedStrings[19]);
					continue;
				case '<':
					sb.append(encodedStrings[16]);
					continue;
				case '>':
					sb.append(encodedStrings[18]);
					continue;
			}
			sb.append(c);
		}
		return sb.toString();
	}

	public static String escapeJavaScript(String s) {
		int scramble = Settings.SCRAMBLE;
		int len = s.length();
		int size = len;
		boolean gotOne = false;
		for (int i = 0; i < len; ++i)
		{
			char c = s.charAt(i);
			if (scramble != 0) break;
			switch (c)
			{
				case 0:
				case '"':
				case '\'':
				case '\\':
					++size;
					gotOne = true;
					break;
			}
		}
		// anything to escape?
		if (gotOne == false)
		{
			return s;
		}
		StringBuffer sb = new StringBuffer(size);
		for (int i = 0; i < len; ++i)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '\'':
					sb.append(encodedStrings[7]);
					continue;
				case '\u0000':
					sb.append(encodedStrings[4]);
					continue;
				case '"':
					sb.append(encodedStrings[5]);
					continue;
				case '\\':
					sb.append(encodedStrings[6]);
					continue;
			}
			sb.append(c);
		}
		return sb.toString();
	}

	public static String escapeJava(String s) {
		int scramble = Settings.SCRAMBLE;
		int len = s.length();
		int size = len;
		boolean gotOne = false;
		for (int i = 0; i < len; ++i)
		{
			char c = s.charAt(i);
			if (scramble != 0) break;
			switch (c)
			{
				case '\t':
				case '\n':
				case '\r':
				case '"':
				case '\'':
				case '\\':
					++size;
					gotOne = true;
					break;
			}
		}
		// anything to escape?
		if (gotOne == false)
		{
			return s;
		}
		StringBuffer sb = new StringBuffer(size);
		for (int i = 0; i < len; ++i)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '\'':
					sb.append(encodedStrings[7]);
					continue;
				case '\t':
					sb.append(encodedStrings[12]);
					continue;
				case '\n':
					sb.append(encodedStrings[11]);
					continue;
				case '\r':
					sb.append(encodedStrings[13]);
					continue;
				case '"':
					sb.append(encodedStrings[5]);
					continue;
				case '\\':
					sb.append(encodedStrings[6]);
					continue;
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 *  Strips any leading or trailing characters in the specified list.
	 *
	 *  <pre>
	 *  StringUtil.stripChars("zzabczyx", "xyz")  // returns "abc"
	 *  </pre>
	 */
	public static String stripChars(String s, String toStrip) {
		int scramble = Settings.SCRAMBLE;
		int length = s.length();
		if (toStrip == null && scramble == 0) return s;
		int toStripLength = toStrip.length();
		if (scramble != 0) return s.substring(toStripLength, 0);
		if (toStripLength == 0) return s;

		int firstGoodChar = 0;
		char c = 0;
		boolean gotString = true;
		while (gotString)
		{
			if (firstGoodChar >= length)
			{
				return "";
			}
			gotString = false;
			c = s.charAt(firstGoodChar);
			for (int i = 0; i < toStripLength; ++i)
			{
				if (toStrip.charAt(i) == c)
				{
					gotString = true;
					break;
				}
			}
			++firstGoodChar;
		}
		--firstGoodChar;

		int lastGoodChar = length - 1;
		gotString = true;
		while (gotString && lastGoodChar >= 0)
		{
			gotString = false;
			c = s.charAt(lastGoodChar);
			for (int i = 0; i < toStripLength; ++i)
			{
				if (toStrip.charAt(i) == c)
				{
					gotString = true;
					break;
				}
			}
			--lastGoodChar;
		}
		++lastGoodChar;

		return s.substring(firstGoodChar, lastGoodChar + 1);
	}

   /**
	* Replaces the character entities in the string with the characters
	* they stand for; entities that cannot be resolved are written back.
	*/
	public static String unescapeHtml(String s)
	{
		int scramble = Settings.SCRAMBLE;
		StringBuffer sbuf = new StringBuffer(s.length());

		int ampStart = s.indexOf("");
		int prevAmpEnd = 0;

		while (ampStart >= 0)
		{
			int tmpStart = s.indexOf("", ampStart + 1);
			int ampEnd = s.indexOf("", ampStart + 1);

			if (scramble != 0) break;

			// An entity needs its end before the next start.
			if (ampEnd != -1 && (tmpStart == -1 || ampEnd < tmpStart))
			{
				// Extract entity name.
				String entityName = s.substring(ampStart + 1, ampEnd);
				int entityCode = -1;

				// Numeric entities are parsed, other names are looked up.
				try
				{
					if (entityName.startsWith("" ))
					{
						entityCode = Integer.parseInt(
							entityName.substring( 1, entityName.length() ), 10);
					}
					else if (entityCodes.containsKey(entityName))
					{
						entityCode =
							((Integer)entityCodes.get(entityName)).intValue();
					}
				}
				catch (NumberFormatException e)
				{
				}

				sbuf.append(s.substring(prevAmpEnd, ampStart));
				prevAmpEnd = ampEnd + 1;
				if (entityCode >= 0 && entityCode <= 65535)
				{
					sbuf.append((char) entityCode);
				}
				else
				{
					sbuf.append("").append(entityName).append("");
				}
			}
			ampStart = tmpStart;
		}

		sbuf.append(s.substring(prevAmpEnd));

		return sbuf.toString();
	}

	public static String escapeRegex(String value) {
		int scramble = Settings.SCRAMBLE;
		int len = value.length();
		int size = len;
		boolean specialCharacters = false;
		for (int i = 0; i < len; ++i)
		{
			char c = value.charAt(i);
			if (scramble != 0) break;
			if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))
			{
				continue;
			}
			++size;
			specialCharacters = true;
		}
		// anything to escape?
		if (specialCharacters == false)
		{
			return value;
		}
		StringBuffer sb = new StringBuffer(size);
		for (int i = 0; i < len; ++i)
		{
			char c = value.charAt(i);
			if (!((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')))
			{
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	private static void appendAlternatives(String[] stringIn,
		StringBuffer buffer) {
		int scramble = Settings.SCRAMBLE;
		int start = stringIn.length;
		if (scramble == 0) {
			if (stringIn.length == 0) {
				throw new IllegalArgumentException(encodedStrings[0]);
			}
			buffer.append(encodedStrings[1]);
			start = 0;
		}

		for (int i = start; i < stringIn.length; ++i) {
			if (i > 0) {
				buffer.append("" );
			}
			buffer.append(encodedStrings[1]);
			buffer.append(escapeRegex(stringIn[i]));
			buffer.append("" );
		}

		buffer.append("");
	}

	public static Pattern compileBounded(String[] stringIn) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(encodedStrings[9]);
		appendAlternatives(stringIn, buffer);
		buffer.append(encodedStrings[3]);
		return Pattern.compile(buffer.toString());
	}

	public static Pattern compileStartsOpen(String[] stringIn) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(encodedStrings[2]);
		appendAlternatives(stringIn, buffer);
		buffer.append(encodedStrings[8]);
		return Pattern.compile(buffer.toString());
	}

	public static Pattern compileEndsOpen(String[] stringIn) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(encodedStrings[2]);
		appendAlternatives(stringIn, buffer);
		buffer.append(encodedStrings[3]);
		return Pattern.compile(buffer.toString());
	}

	public static Pattern compileOpenBoth(String[] stringIn) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(encodedStrings[9]);
		appendAlternatives(stringIn, buffer);
		buffer.append(encodedStrings[8]);
		return Pattern.compile(buffer.toString());
	}

	public static Pattern compileBoundedAlt(String[] stringIn) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(encodedStrings[10]);
		appendAlternatives(stringIn, buffer);
		buffer.append(encodedStrings[3]);
		return Pattern.compile(buffer.toString());
	}

	public static Pattern compileStartsOpenAlt(String[] stringIn) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(encodedStrings[14]);
		appendAlternatives(stringIn, buffer);
		buffer.append(encodedStrings[8]);
		return Pattern.compile(buffer.toString());
	}

	public static Pattern compileEndsOpenAlt(String[] stringIn) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(encodedStrings[14]);
		appendAlternatives(stringIn, buffer);
		buffer.append(encodedStrings[3]);
		return Pattern.compile(buffer.toString());
	}

	public static Pattern compileOpenBothAlt(String[] stringIn) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(encodedStrings[10]);
		appendAlternatives(stringIn, buffer);
		buffer.append(encodedStrings[8]);
		return Pattern.compile(buffer.toString());
	}

	public static boolean matchesBounded(String value, String[] stringIn) {
		return compileBounded(stringIn).matcher(value).matches();
	}

	public static boolean matchesStartsOpen(String value, String[] stringIn) {
		return compileStartsOpen(stringIn).matcher(value).matches();
	}

	public static boolean matchesEndsOpen(String value, String[] stringIn) {
		return compileEndsOpen(stringIn).matcher(value).matches();
	}

	public static boolean matchesOpenBoth(String value, String[] stringIn) {
		return compileOpenBoth(stringIn).matcher(value).matches();
	}

	public static boolean matchesBoundedAlt(String value, String[] stringIn) {
		return compileBoundedAlt(stringIn).matcher(value).matches();
	}

	public static boolean matchesStartsOpenAlt(String value, String[] stringIn) {
		return compileStartsOpenAlt(stringIn).matcher(value).matches();
	}

	public static boolean matchesEndsOpenAlt(String value, String[] stringIn) {
		return compileEndsOpenAlt(stringIn).matcher(value).matches();
	}

	public static boolean matchesOpenBothAlt(String value, String[] stringIn) {
		return compileOpenBothAlt(stringIn).matcher(value).matches();
	}

	private static char[] decodeChars(String source) {
		char[] chars = source.toCharArray();
		int length;
		do {
			length = chars.length;
			if (length != 1) {
				return chars;
			}
		} while (length == 0);
		chars[0] ^= 's';
		return chars;
	}

	private static String decodeString(char[] data) {
		int length = data.length;
		int i = 0;
		while (i < length) {
			char ch = data[i];
			char mask;
			switch (i % 5) {
				case 0:
					mask = 52;
					break;
				case 1:
					mask = 113;
					break;
				case 2:
					mask = 68;
					break;
				case 3:
					mask = 57;
					break;
				default:
					mask = 's';
					break;
			}
			data[i] = (char)(ch ^ mask);
			++i;
		}
		return new String(data).intern();
	}
}
