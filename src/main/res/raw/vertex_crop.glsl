attribute vec4 position;
attribute vec2 texCoord;
uniform float scaleX;
uniform float scaleY;
uniform float offsetX;
uniform float offsetY;
varying vec2 vTexCoord;
void main() {
    gl_Position = position;
    vTexCoord = vec2(texCoord.x * scaleX + offsetX, texCoord.y * scaleY + offsetY);
}
