/*
 * Plain message record holding a type, a position, a time and two integer parameters, all zero on
 * construction. set fills every field, while setBasic changes only type and position and leaves
 * time and parameters from earlier use.
 */
package com.game.JewelsStar3;

public class C_MSG {
	
	public int type;
	public int x,y;
	public long time;
	
	public int param1;
	public int param2;

	//Get Function for All property
	public int getParam1(){return this.param1;};
	public int getParam2(){return this.param2;};
	public int getType(){return this.type;};
	public int getX(){return this.x;};
	public int getY(){return this.y;};
	public long getTime(){return this.time;};
	
	
	
	public C_MSG(){
		
		this.type=0;
		this.x=0;
		this.y=0;
		this.time=0;
		this.param1=0;
		this.param2=0;
		
		
	}
  //Set Function for All property
	public void  set(int t,int x,int y,int tm,int p1,int p2){
	
		this.type=t;
		this.x=x;
		this.y=y;
		this.time=tm;
		this.param1=p1;
		this.param2=p2;
	}
  	public void  setBasic(int t,int x,int y){
		
		this.type=t;
		this.x=x;
		this.y=y;
		
	}
	
	
};
