/*
 * Holds 6-by-10 grids of ints and of x and y floats, plus two constructor counts.
 */
package com.welritia.magicacesolitaire;

public class Pattern {
	public int raws;	
	public int elements;	
	public int[][] data = new int[6][10];
	public float[][] x= new float[6][10];
	public float[][] y= new float[6][10];
	Pattern(int r,int d){
		raws = r;
		elements = d;
	}
}
