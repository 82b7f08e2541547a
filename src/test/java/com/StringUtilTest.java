package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    @Test(timeout = 10000)
    public void loadsAndPadsSplitsJoinsReplacesAndStrips() {
        assertEquals("   ab", StringUtil.padLeft("ab", 5));
        assertEquals("ab**", StringUtil.padRight("ab", 4, '*'));
        assertEquals("-ab--", StringUtil.padCenter("ab", 5, '-'));
        assertArrayEquals(new String[] {"a", "b", "", "c"}, StringUtil.splitOn("a,b,,c", ","));
        assertArrayEquals(new String[] {"foo", ",", "bar", ",", "baz"}, StringUtil.splitKeepDelimiters("foo,bar,baz", ","));
        assertEquals("a-b-", StringUtil.join(new String[] {"a", "b", null}, "-"));
        assertEquals("ab", StringUtil.join(new String[] {"a", "b"}));
        assertEquals("a--b--c", StringUtil.replaceAll("aXbXc", "X", "--"));
        assertEquals("abc", StringUtil.stripChars("zzabczyx", "xyz"));
    }

    @Test
    public void edgeCasesOfPaddingSplittingJoiningReplacingAndStripping() {
        assertEquals("abcdef", StringUtil.padLeft("abcdef", 3));
        assertEquals("abc", StringUtil.padCenter("abc", 2, '-'));
        assertArrayEquals(new String[] {"abc"}, StringUtil.splitOn("abc", ""));
        assertArrayEquals(new String[] {"abc"}, StringUtil.splitKeepDelimiters("abc", null));
        assertEquals("", StringUtil.join(new String[0], "-"));
        assertEquals("", StringUtil.join(new String[] {null}, "-"));
        assertEquals("abc", StringUtil.replaceAll("abc", "", "z"));
        assertEquals("ac", StringUtil.replaceAll("abc", "b", null));
        assertEquals("abc", StringUtil.replaceAll("abc", "x", "yy"));
        assertEquals("", StringUtil.stripChars("xyzzy", "xyz"));
        assertEquals("abc", StringUtil.stripChars("abc", ""));
    }

    @Test
    public void escapingUsesTheHiddenReplacementsAndDropsControlCharacters() {
        assertEquals("plain", StringUtil.escapeHtml("plain"));
        assertEquals("ab\tc", StringUtil.escapeHtml("a<\u0001b\t\"c"));
        assertEquals("ab\n", StringUtil.escapeJavaScript("a'b\n"));
        assertEquals("ab", StringUtil.escapeJava("a\"\n\\b"));
        assertEquals("a\\.b\\*", StringUtil.escapeRegex("a.b*"));
        assertEquals("a1Z", StringUtil.escapeRegex("a1Z"));
    }

    @Test
    public void regexHelpersMatchTheEscapedAlternativesInSequence() {
        String[] parts = {"a.", "b"};
        assertTrue(StringUtil.matchesBounded("a.b", parts));
        assertFalse(StringUtil.matchesBounded("axb", parts));
        assertTrue(StringUtil.matchesOpenBothAlt("a.b", parts));
        assertFalse(StringUtil.matchesStartsOpen("a.", parts));
    }

    @Test(expected = IllegalArgumentException.class)
    public void regexHelpersRefuseAnEmptyList() {
        StringUtil.compileEndsOpen(new String[0]);
    }
}
