package phone;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stands in for the phone's renderer: a GL10 that draws nothing, records each call it gets and
 * hands out texture names from 1 up.
 */
public class RecordingGL implements InvocationHandler {
	/** Each call as its method name followed by its arguments. */
	public final List<Object[]> calls = new ArrayList<Object[]>();
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
	int textures;

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("glGenTextures"))
			for (int i = 0; i < (Integer) args[0]; i++)
				((int[]) args[1])[(Integer) args[2] + i] = ++textures;
		Object[] call = new Object[args == null ? 1 : args.length + 1];
		call[0] = method.getName();
		if (args != null)
			System.arraycopy(args, 0, call, 1, args.length);
		calls.add(call);
		return null;
	}

	/** The plates drawn in the recorded calls: x, y, z of each glTranslatef and the texture bound then. */
	public List<float[]> plates() {
		List<float[]> plates = new ArrayList<float[]>();
		int texture = 0;
		for (Object[] call : calls)
			if (call[0].equals("glBindTexture"))
				texture = (Integer) call[2];
			else if (call[0].equals("glTranslatef"))
				plates.add(new float[] { (Float) call[1], (Float) call[2], (Float) call[3], texture });
		return plates;
	}
}
