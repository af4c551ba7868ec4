package org.bukkit.command;

/**
 * Stand-in of the Bukkit API: a command that the plug-in declares.
 */
public class Command{
	
	private final String name;
	
	public Command(String name){
		this.name = name;
	}
	
	public String getName(){
		return name;
	}
}
