/*
 * Single-method contract that returns whether src matches p.
 */
package app.match;

/**
 * 字符串匹配器
 * 
 */
public interface StringMatcher {
	boolean matches(String src, String p);
}
