/*
 * Holds five int fields; the constructor copies default zeros between them, so all stay zero.
 */
package jc.io.file.images.colors.recolorizer;

class Foo {
	int a;
	int b;
	int c;
	int y;
	int z;

	Foo() {
		this.a = b;
		this.c = b;
		this.y = z;
		this.z = y;
	}

}
