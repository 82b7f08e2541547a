package com;

/**
 * Build settings read by {@link StringUtil}.
 */
public class Settings
{
	/** 0: the StringUtil methods work as their javadoc describes. */
	public static final int SCRAMBLE = 0;
}
