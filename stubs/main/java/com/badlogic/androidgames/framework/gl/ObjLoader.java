package com.badlogic.androidgames.framework.gl;

import com.badlogic.androidgames.framework.impl.GLGame;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game framework's model loader: reads the v, vt and f (v/vt, triangles) lines of
 * a Wavefront .obj file in the assets.
 */
public class ObjLoader {

	public static Vertices3 load(GLGame game, String file) {
		List<float[]> positions = new ArrayList<float[]>();
		List<float[]> uvs = new ArrayList<float[]>();
		List<float[]> vertices = new ArrayList<float[]>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(game.getAssets().open(file)))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.trim().split("\\s+");
				// This stub skips vn lines and reads only the first two indices of each face
				// vertex, so the model has no normals; the framework's loader also reads normals.
				if (parts[0].equals("v"))
					positions.add(new float[] { Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3]) });
				else if (parts[0].equals("vt"))
					uvs.add(new float[] { Float.parseFloat(parts[1]), 1 - Float.parseFloat(parts[2]) });
				else if (parts[0].equals("f"))
					for (int i = 1; i <= 3; i++) {
						String[] indices = parts[i].split("/");
						float[] position = positions.get(Integer.parseInt(indices[0]) - 1);
						float[] uv = uvs.get(Integer.parseInt(indices[1]) - 1);
						vertices.add(new float[] { position[0], position[1], position[2], uv[0], uv[1] });
					}
			}
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load model " + file, e);
		}
		float[] data = new float[vertices.size() * 5];
		for (int i = 0; i < vertices.size(); i++)
			System.arraycopy(vertices.get(i), 0, data, i * 5, 5);
		return new Vertices3(game.getGLGraphics(), data);
	}
}
