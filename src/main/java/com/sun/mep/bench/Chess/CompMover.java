package com.sun.mep.bench.Chess;

import java.util.Vector;

//here's the majority of the logic which determines the evaluation of moves for the computer

class CompMover //move execution, searching...the plumbing
{
	ChessGame cGame;
	ChessPiece piece;
	Evaluator evaluator;

	GameState state;
	Quiesence quiesence;


	public CompMover(ChessGame cg)
	{
		cGame=cg;
		evaluator=new Evaluator(cGame);
		state=new GameState(cGame);
		quiesence=new Quiesence(this);
	}

	public void MakeMove()	//calculate best move, then apply...
	{
		if(!cGame.checkMate)
		{
			cGame.readyForMove=false;
			Point point=GenerateMove(); //returns the best bestChoice move
			// Point x is the from-square and y the to-square, both 0..63.
			int start=point.x;
			int stop=point.y;

			piece=cGame.actorManager.getPiece(start);
			if(null==piece)	cGame.log.println("NULL PIECE: from "+start);

			// The capture runs before the move, so the target's square is already cleared and
			// justCaptured set when stopDrag logs the move.
			ChessPiece cp=cGame.actorManager.getPiece(stop); //perhaps we captured someone
			if(null!=cp)
				cp.hit(piece,cp);

			int column=piece.getColumn(stop);
			int row=piece.getRow(stop);
			// This uses the same corner-plus-offset formula as the piece constructor, so stopDrag
			// maps x, y straight back to stop.
			int x=column*cGame.squareSize + piece.offset;
			int y=row*cGame.squareSize + piece.offset;


			piece.moveTo(x,y); //move the actor from the drag
			piece.stopDrag(x,y); //ends the move
		}
	}


	public Point GenerateMove()
	{	//returns bestChoice scoring move!
		Move bestChoice=new Move();

		try
		{
			state.setToBoard();
			cGame.debugTextManager.reset();

			// The search starts with the full int range as its alpha and beta window.
			bestChoice=new AlphaBeta(cGame,this,Integer.MIN_VALUE,Integer.MAX_VALUE).getBestMove(state);

		}
		catch(Exception e)
		{
			cGame.debugTextManager.set(e.toString()+"\n in generateMove\n");
		}

		return bestChoice.point;
	}

	public Vector getPossibleWMoves(GameState curState)
	{
		WPossMoves moves=new WPossMoves(curState,cGame);

	   // If a generator throws, the moves gathered before it are still returned.
	   try
	   {
		for(int i=0;i<64;i++)
		{
			switch(curState.typeAtSquare[i])
				{
					case ChessPiece.WHITE_PAWN:moves.WPawn_Moves(i);break;
					case ChessPiece.WHITE_KNIGHT:moves.WKnight_Moves(i);break;
					case ChessPiece.WHITE_BISHOP:moves.WBishop_Moves(i);break;
					case ChessPiece.WHITE_ROOK:moves.WRook_Moves(i);break;
					case ChessPiece.WHITE_QUEEN:moves.WQueen_Moves(i);break;
					case ChessPiece.WHITE_KING:moves.WKing_Moves(i);break;
				}
		}
	   }
	   catch(Exception e)
	   {	cGame.debugTextManager.set(e.toString()+"\n");
			cGame.debugTextManager.set("in get poss w moves\n");
	   }
		return moves.moves;
	}	//getPossMoves



	public Vector getPossibleBMoves(GameState curState)
	{
		BPossMoves moves=new BPossMoves(curState,cGame);
   	 	try
   		{
			for(int i=0;i<64;i++)
			{
				switch(curState.typeAtSquare[i])
					{
						case ChessPiece.BLACK_PAWN:moves.BPawn_Moves(i);break;
						case ChessPiece.BLACK_KNIGHT:moves.BKnight_Moves(i);break;
						case ChessPiece.BLACK_BISHOP:moves.BBishop_Moves(i);break;
						case ChessPiece.BLACK_ROOK:moves.BRook_Moves(i);break;
						case ChessPiece.BLACK_QUEEN:moves.BQueen_Moves(i);break;
						case ChessPiece.BLACK_KING:moves.BKing_Moves(i);break;
					}
			}
		}
	 catch(Exception e){cGame.debugTextManager.set(e.toString()+"\n");cGame.debugTextManager.set("in get possbmoves\n");}
		return moves.moves;
	}	//getPossMoves







	/**
	 * Changes the given state in place and returns that same object, so callers must restore it
	 * before reusing it.
	 */
	public GameState applyMove(GameState state,Move move,int side)
	{	//applies the move to the given state and returns it

		Point m=move.point; //the move came with coordinates
		byte pieceType		=state.getPieceType(m.x);//m.x is the initial position - the getPieceType of that square

		state.typeAtSquare[m.x]=ChessPiece.NONE;
		// A capture needs nothing extra, because the moving piece simply overwrites the
		// destination.
		state.typeAtSquare[m.y]=pieceType;


		switch(pieceType)
		{
			case ChessPiece.WHITE_PAWN:
			{
				// Squares 0 to 7 are the top row. A pawn reaching them always becomes a queen.
				if(m.y<8) //promoting
					state.typeAtSquare[m.y]=ChessPiece.WHITE_QUEEN;
				break;
			}
			case ChessPiece.WHITE_KING:
			{
				// A king move from 60 to 62 moves the rook from 63 to 61, and 60 to 58 moves it
				// from 56 to 59. The black branch mirrors this on squares 0 to 7.
				if ((m.y==62)&&(m.x==60)) //if moved 2 places, move the rook
				{		//here as castling move
					state.typeAtSquare[63]=ChessPiece.NONE;
					state.typeAtSquare[61]=ChessPiece.WHITE_ROOK;
				}
				else if ((m.y==58)&&(m.x==60))
				{//queenside
					state.typeAtSquare[56]=ChessPiece.NONE;
					state.typeAtSquare[59]=ChessPiece.WHITE_ROOK;
				}
				break;
			}
			case ChessPiece.BLACK_PAWN:
			{
				if(m.y>55)
					state.typeAtSquare[m.y]=ChessPiece.BLACK_QUEEN;
				break;
			}
			case ChessPiece.BLACK_KING:
			{
				if ((m.y==6) &&(m.x==4)) //if moved 2 places, move the rook
				{
					state.typeAtSquare[7]=ChessPiece.NONE;
					state.typeAtSquare[5]=ChessPiece.BLACK_ROOK;
				}
				else if ((m.y==2)&&(m.x==4))
				{//queenside
					state.typeAtSquare[0]=ChessPiece.NONE;
					state.typeAtSquare[3]=ChessPiece.BLACK_ROOK;
				}
				break;
			}
		} //switch
	return state;
	}//applyMove
}
