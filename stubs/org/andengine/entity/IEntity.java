// Stand-in for AndEngine's IEntity: what the entity modifiers set on the entity that they run on.
package org.andengine.entity;

public interface IEntity {

	void setX(float pX);

	void setY(float pY);

	void setRotation(float pRotation);

	void setScale(float pScale);

	void setAlpha(float pAlpha);
}
