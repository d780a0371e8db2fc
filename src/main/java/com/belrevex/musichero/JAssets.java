/*
 * Holds the single plate model and the four plate textures in static fields, filled from asset
 * files by load. load needs a current GL, as GameActivity provides when the surface is created,
 * and each run replaces the fields with new objects.
 */
package com.belrevex.musichero;

import com.badlogic.androidgames.framework.gl.ObjLoader;
import com.badlogic.androidgames.framework.gl.Texture;
import com.badlogic.androidgames.framework.gl.Vertices3;
import com.badlogic.androidgames.framework.impl.GLGame;

/** The plate model and textures that WorldRenderer draws, loaded from the assets. */
public class JAssets {

	public static Vertices3 plateModel;
	public static Texture yellowPlateTexture;
	public static Texture bluePlateTexture;
	public static Texture greenPlateTexture;
	public static Texture starPlateTexture;

	public static void load(GLGame game) {
		plateModel = ObjLoader.load(game, "plate.obj");
		yellowPlateTexture = new Texture(game, "yellowplate.png");
		bluePlateTexture = new Texture(game, "blueplate.png");
		greenPlateTexture = new Texture(game, "greenplate.png");
		starPlateTexture = new Texture(game, "starplate.png");
	}
}
