/*
 * Declares one shared integer constant, ZERO, with value 0.
 */
package Astro;

interface Constants {
	int ZERO = 0;
}
