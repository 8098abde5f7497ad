/*
 * Accepts debug text and reset requests, but both bodies are empty.
 */
package com.sun.mep.bench.Chess;

class DebugTextManager
{
	Game theGame;
	
	DebugTextManager(Game theGame)
	{
		this.theGame=theGame;
		reset();
	}

public void set(String s){}
public void reset(){}
}
