package com.badlogic.androidgames.framework.gl;

import com.badlogic.androidgames.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for the game framework's vertex model: vertices of x, y, z, u, v drawn as arrays. */
public class Vertices3 {
	static final int VERTEX_SIZE = 5 * 4;
	final GLGraphics glGraphics;
	final FloatBuffer vertices;

	public Vertices3(GLGraphics glGraphics, float[] vertices) {
		this.glGraphics = glGraphics;
		this.vertices = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		this.vertices.put(vertices).flip();
	}

	public void bind() {
		GL10 gl = glGraphics.getGL();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		vertices.position(0);
		gl.glVertexPointer(3, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		vertices.position(3);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
	}

	/**
	 * Always draws unindexed arrays; the framework's Vertices3 uses glDrawElements when it holds
	 * indices.
	 */
	public void draw(int primitiveType, int offset, int numVertices) {
		glGraphics.getGL().glDrawArrays(primitiveType, offset, numVertices);
	}

	public void unbind() {
		GL10 gl = glGraphics.getGL();
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	public int getNumVertices() {
		return vertices.limit() * 4 / VERTEX_SIZE;
	}
}
