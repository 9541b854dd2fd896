#version 150
uniform sampler2D DiffuseSampler,DepthSampler,BloomSampler;
uniform float Intensity,Brightness,Grain,Flicker,Distortion,FogDensity,Bloom,Threat,Chase,Impact,Pulse,Flashlight,Night,Clock,ProjectionA,ProjectionB,ProjectionX,ProjectionY;
in vec2 texCoord;
out vec4 fragColor;
float noise(vec2 p){return fract(sin(dot(p,vec2(12.9898,78.233)))*43758.5453);}
void main(){
    vec2 uv=texCoord+vec2(sin(texCoord.y*40.0+Clock*6.0)*0.006*Distortion*(Threat+Impact),0.0),p=uv*2.0-1.0;
    // Distance from the depth buffer: ProjectionB/(NDC depth+ProjectionA).
    float dread=max(Threat,Chase),dist=ProjectionB/(texture(DepthSampler,uv).r*2.0-1.0+ProjectionA);
    float light=Flashlight*smoothstep(0.5,0.3,length(p/vec2(ProjectionX,ProjectionY)))/(1.0+dist*0.05);
    vec3 c=mix(texture(DiffuseSampler,uv).rgb,vec3(0.45)*(1.0-Night),(1.0-exp(-dist*FogDensity*0.08))*(1.0-light))*(1.0+light*2.0)+max(texture(BloomSampler,uv).rgb-0.6,0.0)*Bloom;
    c=mix(c,dot(c,vec3(0.3,0.59,0.11))*vec3(1.0,0.55,0.5),dread*0.7)*(1.0-dread*dot(p,p)*0.4)+vec3(Pulse*0.2+Impact*0.5,0.0,0.0);
    c=c*(1.0-Flicker*0.6*step(0.96,noise(vec2(floor(Clock*10.0)))))+(noise(uv+fract(Clock))-0.5)*0.08*Grain;
    fragColor=vec4(mix(texture(DiffuseSampler,texCoord).rgb,c,Intensity)*Brightness,1.0);
}
