// Geräte-Ersatz für Tests: ein GL10/GL11 ohne GPU (java.lang.reflect.Proxy). Jeder Aufruf wird
// mit Namen und Argumenten aufgezeichnet; Felder und Puffer werden dabei kopiert (Inhalt zum
// Zeitpunkt des Aufrufs), bei glDrawArrays/glDrawElements zusätzlich die aktuelle glColor4f-Farbe.
// Abfragen liefern nichts Vorbereitetes: 0, false, "" bzw. null; Ausgabefelder bleiben unverändert.
package com.badlogic.androidgames.framework.impl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class RecordingGL implements InvocationHandler {

	public static class Aufruf {
		public final String name;
		//Felder/Puffer als Kopie (Puffer: von position bis limit als float[], short[], int[] oder byte[])
		public final Object[] args;
		//bei glDrawArrays/glDrawElements die zuletzt mit glColor4f gesetzte Farbe {r, g, b, a}, sonst null
		public final float[] farbe;

		Aufruf(String name, Object[] args, float[] farbe) {
			this.name = name;
			this.args = args;
			this.farbe = farbe;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder(name).append('(');
			for (int i = 0; i < args.length; i++) {
				if (i > 0)
					sb.append(", ");
				Object a = args[i];
				if (a instanceof float[])
					sb.append(java.util.Arrays.toString((float[]) a));
				else if (a instanceof int[])
					sb.append(java.util.Arrays.toString((int[]) a));
				else if (a instanceof short[])
					sb.append(java.util.Arrays.toString((short[]) a));
				else if (a instanceof byte[])
					sb.append(java.util.Arrays.toString((byte[]) a));
				else
					sb.append(a);
			}
			return sb.append(')').toString();
		}
	}

	private final List<Aufruf> aufrufe = Collections.synchronizedList(new ArrayList<Aufruf>());
	//Anfangsfarbe von OpenGL ES
	private float[] farbe = { 1f, 1f, 1f, 1f };

	private RecordingGL() {
	}

	//ein neues aufzeichnendes GL-Objekt (ist GL10 und GL11)
	public static GL11 neu() {
		return (GL11) Proxy.newProxyInstance(RecordingGL.class.getClassLoader(),
				new Class<?>[] { GL10.class, GL11.class }, new RecordingGL());
	}

	//die (veränderbare) Liste der bisherigen Aufrufe des mit neu() erzeugten GL-Objekts
	public static List<Aufruf> aufrufe(GL10 gl) {
		return ((RecordingGL) Proxy.getInvocationHandler(gl)).aufrufe;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (method.getDeclaringClass() == Object.class) {
			if (name.equals("equals"))
				return proxy == args[0];
			if (name.equals("hashCode"))
				return System.identityHashCode(proxy);
			return "RecordingGL";
		}
		Object[] kopie = args == null ? new Object[0] : args.clone();
		for (int i = 0; i < kopie.length; i++)
			kopie[i] = kopiere(kopie[i]);
		float[] f = null;
		if (name.equals("glColor4f"))
			farbe = new float[] { (Float) args[0], (Float) args[1], (Float) args[2], (Float) args[3] };
		else if (name.equals("glDrawArrays") || name.equals("glDrawElements"))
			f = farbe.clone();
		aufrufe.add(new Aufruf(name, kopie, f));
		return nullWert(method.getReturnType());
	}

	private static Object kopiere(Object a) {
		if (a instanceof float[])
			return ((float[]) a).clone();
		if (a instanceof int[])
			return ((int[]) a).clone();
		if (a instanceof short[])
			return ((short[]) a).clone();
		if (a instanceof byte[])
			return ((byte[]) a).clone();
		if (a instanceof boolean[])
			return ((boolean[]) a).clone();
		if (a instanceof Buffer) {
			//duplicate(): Position des Originals bleibt
			if (a instanceof FloatBuffer) {
				FloatBuffer b = ((FloatBuffer) a).duplicate();
				float[] r = new float[b.remaining()];
				b.get(r);
				return r;
			}
			if (a instanceof ShortBuffer) {
				ShortBuffer b = ((ShortBuffer) a).duplicate();
				short[] r = new short[b.remaining()];
				b.get(r);
				return r;
			}
			if (a instanceof IntBuffer) {
				IntBuffer b = ((IntBuffer) a).duplicate();
				int[] r = new int[b.remaining()];
				b.get(r);
				return r;
			}
			if (a instanceof ByteBuffer) {
				ByteBuffer b = ((ByteBuffer) a).duplicate();
				byte[] r = new byte[b.remaining()];
				b.get(r);
				return r;
			}
		}
		return a;
	}

	private static Object nullWert(Class<?> typ) {
		if (typ == void.class)
			return null;
		if (typ == int.class)
			return 0;
		if (typ == boolean.class)
			return false;
		if (typ == float.class)
			return 0f;
		if (typ == String.class)
			return "";
		return null;
	}
}
