/*
 * Keeps a list of C_MSG records with a separate count. addFull and addBasic append a new record
 * and bump count, getMessage reads by index, and clear removes count entries from the tail before
 * resetting count to zero.
 */
package com.game.JewelsStar3;

import java.util.LinkedList;

public class C_MessageManager {
	public int count;
	public LinkedList messages;
	
	public int getCount(){ return count; };
	
	public C_MessageManager(){

		messages = new LinkedList();
		this.clear();
		
		
	}
	
	public void clear(){
		
			int cnt=0;
			while (messages!=null&&cnt<count)	
			  {
				messages.removeLast();
				
				cnt++;
			  }
			
			count = 0;
	}
	  
	public void addFull(int type,int x,int y,int time,int para1,int para2){
		C_MSG msg=new C_MSG();
		 msg.set(type, x, y, time, para1, para2);
		 this.messages.add(msg);
		 count++;
}
	
	
	public  void addBasic(int type,int x,int y){
			C_MSG msg=new C_MSG();
			 msg.setBasic(type, x, y);
			 this.messages.add(msg);
			 count++;
	}
	
	
	public C_MSG getMessage(int index){
		if (index>=count) return null;
		return (C_MSG)messages.get(index);
	};
	
}
