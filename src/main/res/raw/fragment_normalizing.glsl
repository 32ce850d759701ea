precision mediump float;
uniform sampler2D inputTexture;
varying vec2 vTexCoord;
void main() {
    vec4 c = texture2D(inputTexture, vTexCoord);
    float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));
    gl_FragColor = vec4(vec3(l), 1.0);
}
