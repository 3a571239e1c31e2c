/*
 * Keeps Metal's look, without NimROD's own theme.
 */
package com.nilo.plaf.nimrod;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Stand-in for the NimROD look and feel that GlobalVO.LOOK_FEEL names, which no registry serves.
 * It is plain Metal under that class name, so that SwingUtil.setLookAndFeel() can load it.
 * Test classpath only.
 */
public class NimRODLookAndFeel extends MetalLookAndFeel {

	private static final long serialVersionUID = 1L;
}
