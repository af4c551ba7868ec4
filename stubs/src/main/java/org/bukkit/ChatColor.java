package org.bukkit;

/**
 * Stand-in of the Bukkit API: the chat colours that BloodPlus uses. Each prints as the section sign
 * and its code, as in chat text.
 */
public enum ChatColor{
	DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5');
	
	private final char code;
	
	ChatColor(char code){
		this.code = code;
	}
	
	public String toString(){
		return "\u00A7" + code;
	}
}
