/*
 * Two orders for a queue: first in first out, or last in first out.
 */
package app.image2;

public enum QueueOrder {
	FIFO, LIFO
}
