/*
 * Precomputes straight-line paths as arrays of evenly spaced points, which Aceas reads one entry
 * per frame through steps. The constructor fills 50 points, setPath 25 and setPathForUp 15. Each
 * divides the distance by its count, so the last point stops one step short of the destination.
 */
package com.welritia.magicacesolitaire;

public class AnimationHandler 
{
	AnimationHandler(final float x1,final float y1,final float x2,final float y2) 
	{	
		sx=x2-x1;
		sy=y2-y1;
		sx/=50;
		sy/=50;		
		x[0]=x1;
		y[0]=y1;
		for(int i=1;i<50;i++)
		{			
			x[i]=x[i-1]+sx;
			y[i]=y[i-1]+sy;			
		}			
	}	
	float []x=new float[50];
	float []y=new float[50];
	int index=0;
	int steps=0;
	float sx,sy;	
	float error2;	
	
	
	public void setPath(float x1,float y1,float x2,float y2) 
	{	
		sx=x2-x1;
		sy=y2-y1;
		sx/=25;
		sy/=25;		
		x[0]=x1;
		y[0]=y1;
		for(int i=1;i<25;i++)
		{			
			x[i]=x[i-1]+sx;
			y[i]=y[i-1]+sy;			
		}			
	}

	
	public void setPathForUp(float x1,float y1,float x2,float y2) 
	{	
		sx=x2-x1;
		sy=y2-y1;
		sx/=15;
		sy/=15;		
		x[0]=x1;
		y[0]=y1;
		for(int i=1;i<15;i++)
		{			
			x[i]=x[i-1]+sx;
			y[i]=y[i-1]+sy;			
		}			
	}
}
