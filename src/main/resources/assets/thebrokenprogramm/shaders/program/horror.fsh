#version 150
uniform sampler2D DiffuseSampler;
uniform float Brightness;
in vec2 texCoord;
out vec4 fragColor;
void main(){fragColor=vec4(texture(DiffuseSampler,texCoord).rgb*Brightness,1.0);}
