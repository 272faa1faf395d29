/*
 * Plain public fields: a layout resource id and a header text.
 */
package com.brabelor.entity;

public class TriviaEntity {

	public int triviaLayoutID;
	public String headerText;

}
