package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Stand-in of the Bukkit API: an item held in a hand.
 */
public class ItemStack{
	
	private final Material type;
	
	public ItemStack(Material type){
		this.type = type;
	}
	
	public Material getType(){
		return type;
	}
}
