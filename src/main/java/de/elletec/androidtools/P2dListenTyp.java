/*
 * List node holding a point and two node links, both null at first.
 */
package de.elletec.androidtools;

public class P2dListenTyp
{
public Punkt2d p = new Punkt2d(0,0);
public P2dListenTyp vor = null;
public P2dListenTyp nach = null;
}
