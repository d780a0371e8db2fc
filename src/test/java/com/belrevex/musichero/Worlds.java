package com.belrevex.musichero;

import java.util.List;

/** Gives tests in other packages the plates a world updates and draws. */
public class Worlds {
	public static List<Plate> plates(World world) {
		return world.plates;
	}
}
