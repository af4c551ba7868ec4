package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Stand-in of the Bukkit API: the base of a plug-in's main class, which the server creates from
 * plugin.yml.
 */
public abstract class JavaPlugin{
	
	public void onEnable(){
	}
	
	public void onDisable(){
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
